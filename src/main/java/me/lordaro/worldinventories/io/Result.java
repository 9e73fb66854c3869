/*
 * Wraps either a value or a thrown error together with a Type tag, and lets callers chain
 * callbacks on it. ofCallable runs the work, tagging a normal return SUCCESS and a thrown
 * exception with the caller's chosen type. Each execute method returns this so calls chain.
 * executeIfSuccess tests for a non-null value rather than the type, so a SUCCESS holding null, as
 * every Result<Void> does, runs no consumer.
 */
package me.lordaro.worldinventories.io;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

public class Result<V> {

    public enum Type {
        SUCCESS, ERROR, UNKNOWN;
    }

    private V value;

    private Type type;

    private Throwable error;

    public Result(Type type, Throwable th) {
        this.type = type;
        this.error = th;
        this.value = null;
    }

    public Result(Type type, V value) {
        this.type = type;
        this.value = value;
        this.error = null;
    }

    public Result<V> executeIfSuccess(Consumer<V> consumer) {
        if (this.value != null) {
            consumer.accept(this.value);
        }
        return this;
    }

    public Result<V> executeIf(Type type, Runnable runnable) {
        if (this.type == type) {
            runnable.run();
        }
        return this;
    }

    public Result<V> executeIfError(Consumer<Throwable> consumer) {
        if (this.error != null) {
            consumer.accept(this.error);
        }
        return this;
    }

    public Type getType() {
        return type;
    }

    /**
     * Both fields end up null whichever constructor the null matches, so only executeIf(UNKNOWN,
     * ...) reacts to this result.
     */
    public static <V> Result<V> immediateEmpty() {
        return new Result<>(Type.UNKNOWN, null);
    }

    public static <V> Result<V> ofCallable(Callable<V> callable, Type typeIfException) {
        try {
            return new Result<>(Type.SUCCESS, callable.call());
        } catch (Exception e) {
            return new Result<V>(typeIfException, e);
        }
    }
}
