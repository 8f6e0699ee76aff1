/*
 * Mirrors the device's music-stream volume into a shared device state. On each content change
 * notification it rereads the volume as a 0 to 1 ratio. Only when the ratio differs from the last
 * one does it store the ratio in DeviceState and send it to every registered device through
 * DeviceVolumeInvoker with the method name setDeviceVolume.
 */
package volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import app.core.DeviceVolumeInvoker;

import device.DeviceEntry;

import java.util.Collection;
import java.util.Collections;

import source.VolumeSource;

import state.DeviceRegistry;
import state.DeviceState;

public final class VolumeObserver extends ContentObserver {

    /**
     * Last ratio pushed; it starts at 0, so an initial volume of 0 causes no push.
     */
    public float currentVolume;
    public final Context context;
    public final AudioManager audioManager;
    public final VolumeSource volumeSource;
    public final DeviceState deviceState;

    public VolumeObserver(Handler handler,
                          Context context,
                          VolumeSource volumeSource,
                          DeviceState deviceState) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeSource = volumeSource;
        this.deviceState = deviceState;
    }

    /**
     * 读取当前 STREAM_MUSIC 音量，并归一化为 0~1
     */
    public final float readVolumeRatio() {
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // A muted stream or a zero maximum gives 0 and avoids dividing by zero; otherwise a level
        // of 7 out of 15 gives about 0.467.
        if (max <= 0 || current <= 0) return 0f;

        float v = (float) current / (float) max;
        if (v > 1f) v = 1f;
        return v;
    }

    public final void pushVolume() {
        float v = currentVolume;

        // 写入 DeviceState 的 volume 字段
        deviceState.volume = v;

        // 未设置 registry 时使用全局实例并保存
        if (deviceState.registry == null) {
            // The global registry is stored on the state, so later pushes reuse it.
            deviceState.registry = DeviceRegistry.instance;
        }
        DeviceRegistry registry = (DeviceRegistry) deviceState.registry;

        // The unmodifiable view wraps the registry's collection without copying it.
        Collection<DeviceEntry> devices =
                Collections.unmodifiableCollection(registry.devices);

        // 然后调用每个 device 的 setDeviceVolume
        for (DeviceEntry device : devices) {
            DeviceVolumeInvoker.invoke(device.output.target(), "setDeviceVolume", v);
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float v = readVolumeRatio();
        // Exact float comparison works here because equal stream levels always divide to the same
        // ratio.
        if (v != currentVolume) {
            currentVolume = v;
            pushVolume();
        }
    }
}
