package unnamed;

public final class DialogState {
   public final MutableValue visible;
   public final MutableValue content;

   /**
    * The dialog starts hidden, showing the shared default content until show replaces it.
    */
   public DialogState() {
      ComposableBlock defaultContent = SharedContent.defaultDialog;
      this.visible = ComposerHelper.mutableValueOf(false);
      this.content = ComposerHelper.mutableValueOf(defaultContent);
   }

   public final void show(ComposableBlock content) {
      this.visible.setValue(Boolean.TRUE);
      this.content.setValue(content);
   }
}
