/*
 * Holds two shared Lottie JSON key option sets, one for "ef" and one for "nm" then "v", whose
 * positions are the indexes selectName returns. It also has five animatable fields that stay null
 * until assigned.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

public final class KeyNames {
    public static final JsonReader.Options EF_NAMES = JsonReader.Options.of("ef");
    public static final JsonReader.Options NM_V_NAMES = JsonReader.Options.of("nm", "v");
    public AnimatableFloatValue extra;
    public AnimatableColorValue name;
    public AnimatableFloatValue type;
    public AnimatableFloatValue value;
    public AnimatableFloatValue fallback;
}
