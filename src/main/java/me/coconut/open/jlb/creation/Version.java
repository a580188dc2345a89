/*
 * Holds release, improvement and bugfix numbers, set only by the constructor and exposed through
 * getters.
 */
package me.coconut.open.jlb.creation;

public class Version {
    private int improvement;
    private int bugfix;
    private int release;

    /**
     * The arguments come in release, improvement, bugfix order, unlike the field declarations.
     */
    public Version(final int release, final int improvement, final int bugfix) {
        this.release = release;
        this.improvement = improvement;
        this.bugfix = bugfix;
    }

    public int getImprovement() {
        return this.improvement;
    }

    public int getRelease() {
        return this.release;
    }

    public int getBugfix() {
        return this.bugfix;
    }
}
