package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.DisplayManagerGlobal;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.view.Display;
import android.view.DisplayInfo;
import java.lang.reflect.Method;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowDisplayManagerGlobal;

/**
 * The TV for the tests and the example: the default display's modes, the panel switching to the
 * mode a window prefers (as the window manager does on a device), and an HDMI output coming and
 * going.
 */
public final class TvDisplay {
    // Modes as "WIDTHxHEIGHT@RATE", ids from 1 in order; the first is the current one.
    public static void setModes(String... specs) throws Exception {
        Display.Mode[] modes = new Display.Mode[specs.length];
        for (int i = 0; i < specs.length; i++) {
            String[] sizeAndRate = specs[i].split("@");
            String[] size = sizeAndRate[0].split("x");
            modes[i] = ShadowDisplayManager.ModeBuilder.modeBuilder(i + 1).setWidth(Integer.parseInt(size[0]))
                    .setHeight(Integer.parseInt(size[1])).setRefreshRate(Float.parseFloat(sizeAndRate[1])).build();
        }
        DisplayInfo info = info();
        info.supportedModes = modes;
        info.appsSupportedModes = modes;
        info.modeId = 1;
        info.defaultModeId = 1;
        change(info);
    }

    public static Display.Mode currentMode() {
        return display().getMode();
    }

    // Switches the panel to the window's preferred mode when it is a supported one; true if it did.
    public static boolean followWindow(Activity activity) throws Exception {
        int preferred = activity.getWindow().getAttributes().preferredDisplayModeId;
        DisplayInfo info = info();
        for (Display.Mode mode : info.supportedModes) {
            if (mode.getModeId() == preferred && preferred != info.modeId) {
                info.modeId = preferred;
                change(info);
                return true;
            }
        }
        return false;
    }

    private static AudioDeviceInfo hdmiOutput;

    // Adds or removes the HDMI output, telling the audio device callbacks registered on the
    // context's audio manager.
    public static void hdmi(Context context, boolean connected) {
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        if (hdmiOutput == null) {
            hdmiOutput = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_HDMI).build();
        }
        AudioDeviceInfo device = hdmiOutput;
        if (connected) {
            shadowOf(audioManager).addOutputDevice(device, true);
        } else {
            shadowOf(audioManager).removeOutputDevice(device, true);
        }
    }

    private static Display display() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
    }

    private static DisplayInfo info() {
        DisplayInfo info = new DisplayInfo();
        display().getDisplayInfo(info);
        return info;
    }

    private static void change(DisplayInfo info) throws Exception {
        Method change = ShadowDisplayManagerGlobal.class.getDeclaredMethod("changeDisplay", int.class, DisplayInfo.class);
        change.setAccessible(true);
        change.invoke(Shadow.extract(DisplayManagerGlobal.getInstance()), Display.DEFAULT_DISPLAY, info);
    }
}
