/*
 * Single-method callback; onComplete receives an int count of programs.
 */
package app.epg;

public interface EpgCallback {
    void onComplete(int programsCount);
}
