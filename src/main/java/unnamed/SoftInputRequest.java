package unnamed;

/**
 * Low level operations that can be requested of the soft input.
 */
public enum SoftInputRequest {
    
    /**
     * Declaration order fixes ordinal values; reordering changes ordinal() results.
     */
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
    
}
