/*
 * Each cohort carries a lower-case label string beside its constant.
 */
package unnamed;

/**
 * How long ago the app was first launched: under a day, under a week, or longer.
 */
public enum UserCohort {
    NEW("new"),
    WEEK("week"),
    OLD("old");

    public final String label;

    UserCohort(String label) {
        this.label = label;
    }
}
