package ch.landerel.ccorebtlib.quadetia.progress;

public interface ProgressListener {

	/**
	 * QuadeTiaBridge forwards each value unchanged to its SessionListener.
	 */
	void onProgress(double progress);

}
