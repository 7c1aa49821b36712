/*
 * Abstract binder stub through which startRecord delivers audio data events.
 */
package com.obdarex.qloveaicore;

import obdarex.com.qloveaicore.IAudioDataEvent;

public abstract class AudioDataEventListener extends IAudioDataEvent.Stub{
	@Override
	public abstract void onAudioDataEvent(int event, String jsonParam);
}
