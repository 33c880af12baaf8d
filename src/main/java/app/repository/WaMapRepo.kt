package app.repository

/**
 * The WhatsApp folder map repository the PrinoNex use cases hold; BusinessNameFormatter is the one
 * the loaders walk with.
 */
interface WaMapRepo
