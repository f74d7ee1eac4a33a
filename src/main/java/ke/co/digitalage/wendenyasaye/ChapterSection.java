/*
 * Holds one list row's heading and content as package-private fields that callers read directly.
 */
package ke.co.digitalage.wendenyasaye;

public class ChapterSection {
    String heading;
    String content;

    public ChapterSection(String heading, String content) {
        this.heading = heading;
        this.content = content;
    }
}
