package unnamed;

public class WindowInsetsHelper extends InsetsBuilderBase {
    @Override
    public void applyInsets(int type, InsetValues insets) {
        // Both the inset type and the values are converted to platform form first.
        platformBuilder.setInsets(InsetTypeMapper.toPlatformType(type), insets.toPlatformInsets());
    }

    public WindowInsetsHelper() {
        super();
    }

    public WindowInsetsHelper(InsetsSnapshot value) {
        super(value);
    }
}
