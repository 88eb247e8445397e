package app.api.calls;

/** Holds a registered listener until it is cleared; its key names it in a connection's registrations. */
public final class ListenerHolder<L> {
    public volatile L listener;
    public final ListenerKey<L> key;

    public ListenerHolder(L listener, String listenerType) {
        this.listener = listener;
        this.key = new ListenerKey<>(listener, listenerType);
    }

    public ListenerKey<L> getListenerKey() {
        return key;
    }

    public void clear() {
        listener = null;
    }

    public static final class ListenerKey<L> {
        public final L listener;
        public final String listenerType;

        public ListenerKey(L listener, String listenerType) {
            this.listener = listener;
            this.listenerType = listenerType;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ListenerKey && ((ListenerKey<?>) o).listener == listener
                    && ((ListenerKey<?>) o).listenerType.equals(listenerType);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener) * 31 + listenerType.hashCode();
        }
    }
}
