package app;

/** Holds lambdas (a service of a ServiceBundle). */
public interface LambdaHolder {
}
