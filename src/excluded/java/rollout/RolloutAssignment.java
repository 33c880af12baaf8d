/*
 * Holds one rollout assignment as five immutable values and defines value equality, hashing and
 * text output over all of them. equals and hashCode read the same five fields, so equal instances
 * hash alike.
 */
package rollout;

import app.tasks.TextFormatter;

public final class RolloutAssignment extends AssignmentBase {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    /**
     * No null checks are made; a null string field later makes equals or hashCode throw
     * NullPointerException.
     */
    public RolloutAssignment(
            String rolloutId,
            String variantId,
            String parameterKey,
            String parameterValue,
            long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }    

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AssignmentBase passes this test and is then cast to RolloutAssignment, whose five
        // fields are compared directly.
        if (o instanceof AssignmentBase) {
            RolloutAssignment that = (RolloutAssignment) (AssignmentBase) o;
            String thatRolloutId = that.rolloutId;
            // All five must match: strings by content, the version by numeric value.
            return this.rolloutId.equals(thatRolloutId)
                    && this.variantId.equals(that.variantId)
                    && this.parameterKey.equals(that.parameterKey)
                    && this.parameterValue.equals(that.parameterValue)
                    && this.templateVersion == that.templateVersion;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 1000003 and then XORs in the next field's
        // hash, so field order changes the result.
        int h = 1;
        h *= 1000003;
        h ^= this.rolloutId.hashCode();
        h *= 1000003;
        h ^= this.variantId.hashCode();
        h *= 1000003;
        h ^= this.parameterKey.hashCode();
        h *= 1000003;
        h ^= this.parameterValue.hashCode();
        h *= 1000003;
        // A long is folded by XOR of its high and low 32 bits; for a version of 4294967297 (2^32 +
        // 1), this gives 1 ^ 1 = 0.
        h ^= (int) (templateVersion ^ (templateVersion >>> 32));
        return h;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RolloutAssignment{rolloutId=").append(rolloutId)
                .append(", variantId=").append(variantId).append(", parameterKey=").append(parameterKey)
                .append(", parameterValue=").append(parameterValue).append(", templateVersion=");
        // The builder already holds every field but the version; TextFormatter.appendWithSuffix
        // receives the version, "}" and that builder, and returns the final text.
        return TextFormatter.appendWithSuffix(templateVersion, "}", builder);
    }
}
