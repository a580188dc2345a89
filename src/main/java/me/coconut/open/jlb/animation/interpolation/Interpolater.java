package me.coconut.open.jlb.animation.interpolation;

/**
 * Steps from one value to another by a fixed amount, giving both ends:
 * {@code while (i.hasNext()) use(i.getCurrent());}
 */
public class Interpolater {
	private final double to, step;
	private double current;
	private boolean started;

	/**
	 * @param step the size of a step, whichever way from goes to to
	 */
	public Interpolater(double from, double to, double step) {
		this.current = from;
		this.to = to;
		this.step = step;
	}

	/**
	 * Moves to the next value (the first call stays on the start value).
	 * @return false once the target has been given
	 */
	public boolean hasNext() {
		if (!started) {
			return started = true;
		}
		if (current == to) {
			return false;
		}
		current = current < to ? Math.min(current + step, to) : Math.max(current - step, to);
		return true;
	}

	public double getCurrent() {
		return current;
	}
}
