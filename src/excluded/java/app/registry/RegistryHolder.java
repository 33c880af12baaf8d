/*
 * Builds one shared MultiHolder at class initialization, registering RegistryHolder and
 * RegistryHolderImpl as keys.
 */
package app.registry;

import app.holder.MultiHolder;
import app.holder.RegistryBuilder;

public abstract class RegistryHolder {
    public static final MultiHolder registry;

    static {
        RegistryBuilder builder = new RegistryBuilder();
        Class<RegistryHolder> holderClass = RegistryHolder.class;
        // The same supplier instance serves both class keys registered below.
        RegistryEntry supplier = RegistryEntry.INSTANCE;
        builder.register(holderClass, supplier);
        builder.register(RegistryHolderImpl.class, supplier);
        registry = new MultiHolder(builder, 0);
    }
}
