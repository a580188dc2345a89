/*
 * Bundles three public mutable ints named base, norm and spec. The constructor takes norm before
 * spec.
 */
package wellevia.client;

public class MultiTexID
{
    public int base;
    public int spec;
    public int norm;
    
    public MultiTexID(final int base, final int norm, final int spec) {
        this.base = base;
        this.norm = norm;
        this.spec = spec;
    }
}
