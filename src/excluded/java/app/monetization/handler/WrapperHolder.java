/*
 * Holds one StateRepository reference, fixed at construction in a final field.
 */
package app.monetization.handler;

import repository.StateRepository;

public final class WrapperHolder {

    public final StateRepository value;

    public WrapperHolder(StateRepository stateRepository) {
        this.value = stateRepository;
    }
}
