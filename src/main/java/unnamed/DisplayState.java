package unnamed;

import java.util.List;

// The display's modes as last read.
public final class DisplayState {
    public List<DisplayModeInfo> modes;
}
