/*
 * Measures elapsed time on the elapsedRealtime clock from construction, or from a start time set
 * later, and formats it with three decimals in the chosen unit.
 */
package app.zalnovo;

import android.os.SystemClock;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ElapsedTimer {
    /**
     * Milliseconds on the elapsedRealtime clock, since duration() subtracts it from that clock.
     */
    public long startTime;
    public final TimeUnit unit;

    public ElapsedTimer(TimeUnit unit) {
        this.startTime = SystemClock.elapsedRealtime();
        this.unit = unit;
    }

    public String duration() {
        long timeDelta = SystemClock.elapsedRealtime() - this.startTime;
        try {
            // Deltas below zero or above 86,400,000 ms, one day, are reported as "0".
            if (timeDelta < 0 || timeDelta > 86400000) {
                return String.valueOf(0);
            }
            float timeDeltaF = (float) timeDelta;
            // SECONDS, MINUTES and HOURS are divided down; 90,500 ms gives "90.500" in seconds and
            // "1.508" in minutes. Any other unit falls through and is reported in milliseconds.
            if (unit == TimeUnit.MILLISECONDS) {
                // milliseconds are reported as measured
            } else {
                if (unit == TimeUnit.SECONDS) {
                    timeDeltaF = timeDeltaF / 1000f;
                } else if (unit == TimeUnit.MINUTES) {
                    timeDeltaF = timeDeltaF / 1000f / 60f;
                } else if (unit == TimeUnit.HOURS) {
                    timeDeltaF = timeDeltaF / 1000f / 60f / 60f;
                }
            }
            if (timeDeltaF < 0) {
                return String.valueOf(0);
            }
            // Locale.CHINA fixes the decimal separator as a dot.
            return String.format(Locale.CHINA, "%.3f", timeDeltaF);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(0);
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
