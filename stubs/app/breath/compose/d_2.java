package app.breath.compose;

/**
 * Stand-in for an R8 name of arch-core's TaskExecutor, as the copy i.a_2 extends it (that copy
 * implements none of its abstract methods, so none are declared here).
 */
public abstract class d_2 {
}
