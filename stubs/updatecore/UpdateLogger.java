// Stand-in for a Play Core internal: the app-update library's logger, the same as the review
// library's (playcore.PlayLogger).
package updatecore;

public class UpdateLogger extends playcore.PlayLogger {
    public UpdateLogger(String tag) {
        super(tag);
    }
}
