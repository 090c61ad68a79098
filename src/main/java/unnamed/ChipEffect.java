// Back while a chip is selected: the chip is left for the saved home page (DispatchingThunk case 19 with the selected chip).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ChipEffect implements Function0 {
    public final QuickPicksViewModel viewModel;
    public final StateHolder selectedChip;
    public final int kind;

    public ChipEffect(QuickPicksViewModel viewModel, StateHolder selectedChip, int kind) {
        this.viewModel = viewModel;
        this.selectedChip = selectedChip;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new DispatchingThunk(viewModel, selectedChip, kind).invoke();
    }
}
