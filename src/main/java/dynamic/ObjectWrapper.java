package dynamic;

/** Wraps an object of this process so that it can travel as an {@link IObjectWrapper}. */
public final class ObjectWrapper<T> extends IObjectWrapper.Stub {
    public final T wrapped;

    private ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static <T> IObjectWrapper wrap(T object) {
        return new ObjectWrapper<>(object);
    }

    public static Object unwrap(IObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        if (wrapper.asBinder() instanceof ObjectWrapper) {
            return ((ObjectWrapper<?>) wrapper.asBinder()).wrapped;
        }
        throw new IllegalArgumentException("The wrapper holds no object of this process");
    }
}
