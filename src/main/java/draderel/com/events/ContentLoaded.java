/*
 * Event object that carries one loaded Lyric, readable through the public final field or the
 * getter.
 */
package draderel.com.events;

import draderel.com.model.Lyric;

public class ContentLoaded {
	public final Lyric mLyric;

	public ContentLoaded(Lyric lyric) {
		mLyric = lyric;
	}

	public Lyric getLyric() {
		return mLyric;
	}
}
