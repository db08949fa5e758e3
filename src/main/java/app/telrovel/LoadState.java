package app.telrovel;

/**
 * The subtypes handled are LoadingScreenState, PlannerData and TelroVelError; UpdateStateFunction
 * throws NoWhenBranchMatchedException for any other.
 */
public interface LoadState {
}
