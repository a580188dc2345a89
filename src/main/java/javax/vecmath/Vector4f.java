/*
 * Four-component float vector that adds length, normalization, dot product and angle to the tuple
 * fields it inherits. Its constructors and set(Tuple3f) copy values from other tuples, and a
 * three-component source gets w set to zero.
 */
package javax.vecmath;

import java.io.Serializable;

public class Vector4f extends Tuple4f implements Serializable {

  static final long serialVersionUID = 8749319902347760659L;

  public Vector4f(float x, float y, float z, float w) {
    super(x, y, z, w);
  }

  public final float length() {
    return (float) Math.sqrt(x * x + y * y + z * z + w * w);
  }

  public final float angle(Vector4f v) {
    // The cosine of the angle is the dot product divided by both lengths. Rounding can push it
    // just past ±1, where Math.acos returns NaN, so it is clamped to that range below.
    double vDot = dot(v) / (length() * v.length());
    if (1.0D < vDot) {
      vDot = 1.0D;
    }

    if (-1.0D > vDot) {
      vDot = -1.0D;
    }

    return (float) Math.acos(vDot);
  }

  public Vector4f(float[] values) {
    super(values);
  }

  public Vector4f(Vector4d v) {
    super(v);
  }

  public final void set(Tuple3f t) {
    this.x = t.x;
    this.y = t.y;
    this.z = t.z;
    this.w = 0.0F;
  }

  public final void normalize() {
    // Multiplying by the reciprocal length scales the vector to unit length. For a zero vector the
    // reciprocal is infinite and every component comes out NaN.
    float norm = (float) (1.0D / Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z + this.w * this.w));
    this.x *= norm;
    this.y *= norm;
    this.z *= norm;
    this.w *= norm;
  }

  public final float dot(Vector4f v) {
    return this.x * v.x + this.y * v.y + this.z * v.z + this.w * v.w;
  }

  public Vector4f(Tuple3f t) {
    super(t.x, t.y, t.z, 0.0F);
  }

  public Vector4f(Tuple4d t) {
    super(t);
  }

  public final void normalize(Vector4f v) {
    float norm = (float) (1.0D / Math.sqrt(v.x * v.x + v.y * v.y + v.z * v.z + v.w * v.w));
    this.x = v.x * norm;
    this.y = v.y * norm;
    this.z = v.z * norm;
    this.w = v.w * norm;
  }

  public final float lengthSquared() {
    return this.x * this.x + this.y * this.y + this.z * this.z + this.w * this.w;
  }

  public Vector4f() {
  }

  public Vector4f(Vector4f v) {
    super(v);
  }

  public Vector4f(Tuple4f t) {
    super(t);
  }
}
