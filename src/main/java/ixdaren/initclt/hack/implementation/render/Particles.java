package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;

public class Particles {
	
    public double x;
    public double y;
    public double deltaX;
    public double deltaY;
    public double size;

    public Color color;

    public double opacity;

    //update particle.
    public void updatePosition(){
        this.x += this.deltaX * 2;
        this.y += this.deltaY * 2;
        this.deltaY *= 0.95;
        this.deltaX *= 0.95;
        this.opacity -= 2;
        if(this.opacity < 1) {
            this.opacity = 1;
        }
    }

    public void render2D(){
        RenderUtil.circle(this.x, this.y, this.size, new Color(this.color.getRed(), this.color.getGreen(), this.color.getBlue(), (int)this.opacity));
    }


    //sets up the particle's position, motion, size and color.
    public void init(double x, double y, double deltaX, double deltaY, double size, Color color){
        this.x = x;
        this.y = y;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.size = size;
        this.opacity = 254;
        this.color = color;
    }

}
