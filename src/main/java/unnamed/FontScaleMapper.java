// A font scale curve: hands sp/dp conversions to Compose's FontScaleConverter.
package unnamed;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

public final class FontScaleMapper {
    public final FontScaleConverter converter;

    public FontScaleMapper(FontScaleConverter converter) {
        this.converter = converter;
    }

    public float spToDp(float sp) {
        return converter.convertSpToDp(sp);
    }

    public float dpToSp(float dp) {
        return converter.convertDpToSp(dp);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontScaleMapper && converter.equals(((FontScaleMapper) other).converter);
    }

    @Override
    public int hashCode() {
        return converter.hashCode();
    }

    @Override
    public String toString() {
        return converter.toString();
    }
}
