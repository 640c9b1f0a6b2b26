// Stand-in for the DateUtils code module: the app only declares fields of this type.
package b4a.example;

/**
 * Empty here, unlike the DateUtils module, which has date functions.
 */
public class dateutils {
}
