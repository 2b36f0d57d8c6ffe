/*
 * Names the three outcomes, with NONE standing for no prompt, so callers can switch over them
 * exhaustively.
 */
package unnamed;

/**
 * What the main screen offers after a refresh.
 */
public enum LaunchPrompt {
    NONE,
    SHOW_PAYWALL,
    SHOW_REVIEW_DIALOG
}
