/*
 * Holds mutable red, green, blue and alpha ints and turns them into an AWT Color or a packed ARGB
 * int when asked. The three-argument constructor takes its alpha from a static table filled when
 * the class loads, so those colors start fully opaque. A static helper also gives a rainbow color
 * that changes with the clock.
 */
package me.coconut.open.graphics;

import java.awt.Color;

public class RGBA {

    private int alpha;
    private int green;
    private int blue;
    private int red;
    private static int[] defaultAlphaTable;

    public static Color getRainbow(){
        // The hue cycles once every 10 seconds: 2500 ms into a cycle gives hue 0.25, drawn at half
        // saturation and full brightness.
        float hue = (System.currentTimeMillis() % 10000) / 10000f;
        return new Color(Color.HSBtoRGB(hue, 0.5f, 1));
    }

    public void setBlue(int blue) {
        this.blue = blue;
    }

    public void setGreen(int green) {
        this.green = green;
    }

    public RGBA(int red, int green, int blue){
        this(red, green, blue, defaultAlphaTable[0]);
    }

    public int getAlpha() {
        return this.alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getRed() {
        return this.red;
    }

    /**
     * The setters don't check ranges, so a component outside 0 to 255 only fails here or in
     * getInt, when Color throws IllegalArgumentException.
     */
    public Color getColor(){
        return new Color(red, green, blue, alpha);
    }

    private static void initDefaultAlphaTable() {
        defaultAlphaTable = new int[1];
        // fully opaque
        defaultAlphaTable[0] = 255;
    }

    public int getBlue() {
        return this.blue;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getInt(){
        return new Color(red, green, blue, alpha).getRGB();
    }

    public RGBA(int red, int green, int blue, int alpha){
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public int getGreen() {
        return this.green;
    }

    static{
        initDefaultAlphaTable();
    }
}
