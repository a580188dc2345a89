// Stand-in for Minecraft 1.8's Timer: only the members this project uses.
package net.minecraft.util;

/** Turns the time passed into game ticks, at ticksPerSecond times timerSpeed. */
public class Timer {

	private final float ticksPerSecond;
	private long lastNanos = System.nanoTime();
	/** Ticks due since the last update (at most 10). */
	public int elapsedTicks;
	/** The part of a tick passed beyond elapsedTicks. */
	public float renderPartialTicks;
	public float timerSpeed = 1.0F;
	private double partialTicks;

	public Timer(float ticksPerSecond) {
		this.ticksPerSecond = ticksPerSecond;
	}

	public void updateTimer() {
		long now = System.nanoTime();
		partialTicks += (now - lastNanos) / 1.0E9 * ticksPerSecond * timerSpeed;
		lastNanos = now;
		elapsedTicks = (int) partialTicks;
		partialTicks -= elapsedTicks;
		elapsedTicks = Math.min(elapsedTicks, 10);
		renderPartialTicks = (float) partialTicks;
	}
}
