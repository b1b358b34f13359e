package o

/** An item that propagates, which [PropagationFilter] picks out. */
interface PropagationItem
