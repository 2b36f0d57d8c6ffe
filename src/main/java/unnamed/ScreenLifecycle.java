/*
 * Three callbacks that a screen object receives on resume, pause and destroy.
 */
package unnamed;

public interface ScreenLifecycle {
    void onResume();

    void onPause();

    void onDestroy();
}
