/*
 * Callback tied to an rh owner that forwards results to it. f first checks owner.q() and
 * rh.a0(owner); when both hold it calls rh.W(owner, 16) and stops, otherwise it passes the result
 * to owner.p.b and then owner.F. g always passes m00.q to owner.p.b and returns true.
 */
package unnamed;

import android.os.Bundle;

public final class SessionCallback extends s03
{
    public final rh owner;

    public SessionCallback(final rh owner, int statusCode, final Bundle statusBundle) {
        super(owner, statusCode, null);
        this.owner = owner;
    }

    @Override
    public final void f(final m00 result)
    {
        if (owner.q() && rh.a0(owner)) {
            rh.W(owner, 16);
            return;
        }
        owner.p.b(result);
        owner.F(result);
    }


    @Override
    public final boolean g() {
        this.owner.p.b(m00.q);
        return true;
    }
}
