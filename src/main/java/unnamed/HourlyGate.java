/*
 * Tracks when an event last happened and reports whether 3,600,000 clock units have passed since
 * then. A lastTime of zero, from reset or from never being marked, always counts as expired.
 */
package unnamed;

public final class HourlyGate {
    public final TimeSource clock;
    public long lastTime;

    public HourlyGate(TimeSource clock) {
        Checks.checkNotNull(clock);
        this.clock = clock;
    }

    public final void reset() {
        this.lastTime = 0L;
    }

    public final void mark() {
        this.lastTime = this.clock.now();
    }

    public final boolean isExpired(long currentTime) {
        long j = this.lastTime;
        if (j == 0 || this.clock.now() - j >= 3600000) {
            return true;
        }
        return false;
    }
}
