/*
 * Float animation spec backed by one SpringSimulation. The constructor sets the damping ratio and
 * natural frequency, value and velocity queries run the simulation from the start values for the
 * elapsed whole milliseconds, and totalDurationNanos solves the spring equations for when the
 * scaled displacement settles within one unit. The same solver instance serves every call, and
 * each query first overwrites its finalPosition with the requested target.
 */
package app.animation2;

public final class SpringSpec implements FloatSpec {
    public final float mass;
    public final SpringSimulation solver;

    /**
     * naturalFrequency ends up as the square root of stiffness, so stiffness is later recovered as
     * its square; stiffness 400 gives a frequency of 20.
     */
    public SpringSpec(float dampingRatio, float stiffness, float mass) {
        this.mass = mass;
        SpringSimulation simulation = new SpringSimulation();
        double defaultStiffness = 50.0;
        simulation.finalPosition = 1.0f;
        simulation.naturalFrequency = Math.sqrt(defaultStiffness);
        simulation.dampingRatio = 1.0f;
        // A negative damping ratio is passed to Checks.fail before the ratio is stored.
        if (dampingRatio < 0.0f) {
            Checks.fail("Damping ratio must be non-negative");
        }
        simulation.dampingRatio = dampingRatio;
        if (((float) (simulation.naturalFrequency * simulation.naturalFrequency)) <= 0.0f) {
            Checks.fail("Spring stiffness constant must be positive.");
        }
        simulation.naturalFrequency = Math.sqrt(stiffness);
        this.solver = simulation;
    }

    @Override
    public final float initialVelocity(float initialValue, float targetValue, float initialVelocity) {
        // The start velocity is reported as zero, whatever values are passed in.
        return 0.0f;
    }

    @Override
    public final float valueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Nanoseconds are truncated to whole milliseconds, so 1,999,999 ns is simulated as 1 ms.
        long playTimeMillis = playTimeNanos / 1000000;
        SpringSimulation simulation = this.solver;
        simulation.finalPosition = targetValue;
        // updateValues returns position and velocity packed into one long.
        long packed = simulation.updateValues(initialValue, initialVelocity, playTimeMillis);
        // The upper 32 bits are read back as the float position.
        long high = packed >> 32;
        return Float.intBitsToFloat((int) high);
    }

    @Override
    public final float velocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long playTimeMillis = playTimeNanos / 1000000;
        SpringSimulation simulation = this.solver;
        simulation.finalPosition = targetValue;
        long packed = simulation.updateValues(initialValue, initialVelocity, playTimeMillis);
        // The lower 32 bits are read back as the float velocity, matching the packing
        // valueFromNanos reads.
        long low = packed & 4294967295L;
        return Float.intBitsToFloat((int) low);
    }

    // Estimates how long the spring takes to settle within the threshold.
    @Override
    public final long totalDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        long millis;
        SpringSimulation simulation = this.solver;
        double naturalFrequency = simulation.naturalFrequency;
        float stiffness = (float) (naturalFrequency * naturalFrequency);
        float dampingRatio = simulation.dampingRatio;
        float threshold = this.mass;
        // Displacement and velocity are divided by the mass field, so settling within one scaled
        // unit means settling within mass units of the target; with mass 0.01, a start 1.0 away
        // becomes 100.
        float displacement = (initialValue - targetValue) / threshold;
        float velocity = initialVelocity / threshold;
        // A zero damping ratio never settles, so it falls through to the fixed maximum below.
        if (dampingRatio != 0.0f) {
            double stiffnessValue = stiffness;
            double damping = dampingRatio;
            double startVelocity = velocity;
            double startDisplacement = displacement;
            // delta is the settle band in scaled units; its sign is flipped later to choose which
            // crossing, x = -1 or x = 1, the root finder seeks.
            double delta = 1.0f;
            double dampingCoefficient = damping * 2.0d * Math.sqrt(stiffnessValue);
            // The characteristic roots are (-c ± sqrt(c² - 4k)) / 2 with c = 2·ζ·sqrt(k); a
            // negative discriminant leaves -c/2 in firstRoot and half the imaginary magnitude in
            // imaginaryPart.
            double discriminant = dampingCoefficient * dampingCoefficient - stiffnessValue * 4.0d;
            double realRoot = discriminant < 0.0d ? 0.0d : Math.sqrt(discriminant);
            double imaginaryRoot = discriminant < 0.0d ? Math.sqrt(Math.abs(discriminant)) : 0.0d;
            double negatedCoefficient = -dampingCoefficient;
            double firstRoot = (negatedCoefficient + realRoot) * 0.5d;
            double imaginaryPart = imaginaryRoot * 0.5d;
            double secondRoot = (negatedCoefficient - realRoot) * 0.5d;
            // Already at rest on the target, so the duration is zero.
            if (startDisplacement == 0.0d && startVelocity == 0.0d) {
                millis = 0L;
            } else {
                // A negative start is mirrored, taking the absolute position and flipping the
                // velocity, so the curve always starts above the target.
                if (startDisplacement < 0.0d) {
                    startVelocity = -startVelocity;
                }
                double position = Math.abs(startDisplacement);
                double change = Double.MAX_VALUE;
                double time;
                // Overdamped: x(t) = c1·e^(r1·t) + c2·e^(r2·t), with c2 = (r1·x0 - v0)/(r1 - r2)
                // and c1 = x0 - c2, so that x(0) = x0 and x'(0) = v0.
                if (damping > 1.0d) {
                    double rootDifference = firstRoot - secondRoot;
                    double secondCoefficient = (firstRoot * position - startVelocity) / rootDifference;
                    double firstCoefficient = position - secondCoefficient;
                    // Each term alone reaches the band at ln|1/c|/r, and these two estimates seed
                    // the search.
                    time = Math.log(Math.abs(delta / firstCoefficient)) / firstRoot;
                    double secondTime = Math.log(Math.abs(delta / secondCoefficient)) / secondRoot;
                    // If time passes the raw-bits bound check, the larger estimate is kept only
                    // when secondTime passes too; if time fails, secondTime replaces it.
                    if ((Double.doubleToRawLongBits(time) & Long.MAX_VALUE) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(secondTime) & Long.MAX_VALUE) < 9218868437227405312L) {
                            time = Math.max(time, secondTime);
                        }
                    } else {
                        time = secondTime;
                    }
                    double firstSlope = firstCoefficient * firstRoot;
                    // Solves c1·r1·e^(r1·t) + c2·r2·e^(r2·t) = 0, the time at which the derivative
                    // vanishes and the curve turns.
                    double inflectionTime = Math.log(firstSlope / (-secondCoefficient * secondRoot)) / (secondRoot - firstRoot);
                    if (!Double.isNaN(inflectionTime) && !(inflectionTime <= 0.0d)) {
                        if (inflectionTime > 0.0d) {
                            double firstTerm = Math.exp(firstRoot * inflectionTime) * firstCoefficient;
                            // If the value at that turn stays above -1, the root finder targets x
                            // = 1 instead; otherwise it starts from the time where the second
                            // derivative is zero and targets x = -1.
                            if (-(Math.exp(inflectionTime * secondRoot) * secondCoefficient + firstTerm) < delta) {
                                delta = -delta;
                                time = secondCoefficient > 0.0d && firstCoefficient < 0.0d ? 0.0d : time;
                            } else {
                                time = Math.log(-(secondCoefficient * secondRoot * secondRoot) / (firstSlope * firstRoot)) / rootDifference;
                            }
                        } else {
                            time = Math.log(-(secondCoefficient * secondRoot * secondRoot) / (firstSlope * firstRoot)) / rootDifference;
                        }
                    } else {
                        // The turn time is NaN or not in the future, so the target becomes the
                        // upper edge x = 1.
                        delta = -delta;
                    }
                    double firstSlopeTerm = Math.exp(firstRoot * time) * firstSlope;
                    double secondSlope = secondCoefficient * secondRoot;
                    // Newton steps are skipped when the slope at the start time is below 1e-4 in
                    // magnitude, because dividing by it would give huge steps.
                    if (!(Math.abs(Math.exp(secondRoot * time) * secondSlope + firstSlopeTerm) < 1.0E-4d)) {
                        int i = 0;
                        // Newton's method on x(t) + delta = 0, stopping once a step moves less
                        // than 0.001 s or after 100 steps.
                        while (change > 0.001d && i < 100) {
                            i++;
                            double firstExponent = firstRoot * time;
                            double firstValue = Math.exp(firstExponent) * firstCoefficient;
                            double secondExponent = secondRoot * time;
                            double value = Math.exp(secondExponent) * secondCoefficient + firstValue + delta;
                            double firstDerivative = Math.exp(firstExponent) * firstSlope;
                            double next = time - value / (Math.exp(secondExponent) * secondSlope + firstDerivative);
                            change = Math.abs(time - next);
                            time = next;
                        }
                    }
                } else if (damping < 1.0d) {
                    // Underdamped: the oscillation envelope is sqrt(C² + x0²)·e^(r1·t) with C =
                    // (v0 - r1·x0)/ω, and the time where it equals 1 is solved in closed form.
                    double coefficient = (startVelocity - firstRoot * position) / imaginaryPart;
                    // Example: k = 100, ζ = 0.5, mass 1, starting 10 above the target at rest
                    // gives r1 = -5, ω ≈ 8.66, C ≈ 5.77 and envelope ≈ 11.55, so t =
                    // ln(1/11.55)/-5 ≈ 0.489 s, returned as 489,000,000 ns.
                    time = Math.log(delta / Math.sqrt(coefficient * coefficient + position * position)) / firstRoot;
                } else {
                    // Critically damped: x(t) = (x0 + C·t)·e^(r·t) with C = v0 - r·x0, so that
                    // x'(0) = v0.
                    double firstProduct = firstRoot * position;
                    double coefficient = startVelocity - firstProduct;
                    time = Math.log(Math.abs(delta / position)) / firstRoot;
                    double logValue = Math.log(Math.abs(delta / coefficient));
                    double initialLog = logValue;
                    // Six fixed-point passes refine the time at which the C·t·e^(r·t) term reaches
                    // the band, since that term has no closed-form inverse.
                    for (int i = 0; i < 6; i++) {
                        logValue = initialLog - Math.log(Math.abs(logValue / firstRoot));
                    }
                    double secondTime = logValue / firstRoot;
                    if ((Double.doubleToRawLongBits(time) & Long.MAX_VALUE) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(secondTime) & Long.MAX_VALUE) < 9218868437227405312L) {
                            time = Math.max(time, secondTime);
                        }
                    } else {
                        time = secondTime;
                    }
                    // The time at which the derivative e^(r·t)·(C + r·x0 + r·C·t) is zero, and the
                    // value of x at that time.
                    double concavityTime = -(firstProduct + coefficient) / (firstRoot * coefficient);
                    double exponent = firstRoot * concavityTime;
                    double positionTerm = Math.exp(exponent) * position;
                    double valueAtConcavity = Math.exp(exponent) * (coefficient * concavityTime) + positionTerm;
                    if (!Double.isNaN(concavityTime) && !(concavityTime <= 0.0d)) {
                        // If the value at the turn reaches -1, the search starts from the
                        // second-derivative zero -2/r - x0/C and targets x = -1; otherwise it
                        // targets x = 1, starting from zero when C < 0 and x0 > 0.
                        if (!(concavityTime > 0.0d) || !(-valueAtConcavity < delta)) {
                            time = -(2.0d / firstRoot) - position / coefficient;
                        } else {
                            if (coefficient < 0.0d && position > 0.0d) {
                                time = 0.0d;
                            }
                            delta = -delta;
                        }
                    } else {
                        // With no future turn, the target is the upper edge x = 1, searched from
                        // the current estimate.
                        delta = -delta;
                    }
                    int i = 0;
                    // Newton's method on x(t) + delta with derivative e^(r·t)·((1 + r·t)·C +
                    // r·x0), using the same 0.001 s and 100-step limits.
                    while (change > 0.001d && i < 100) {
                        i++;
                        double exponentAtTime = firstRoot * time;
                        double next = time
                                - (Math.exp(exponentAtTime) * (coefficient * time + position) + delta) / (Math.exp(exponentAtTime) * ((1 + exponentAtTime) * coefficient + firstProduct));
                        change = Math.abs(time - next);
                        time = next;
                    }
                }
                // Seconds are truncated to whole milliseconds, then multiplied out to nanoseconds
                // on return.
                millis = (long) (time * 1000.0d);
            }
        } else {
            // In the undamped case 9,223,372,036,854 is the largest millisecond count whose
            // product with 1,000,000 still fits in a long.
            millis = 9223372036854L;
        }
        return millis * 1000000;
    }
}
