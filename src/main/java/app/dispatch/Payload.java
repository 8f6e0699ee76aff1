package app.dispatch;

/**
 * The settings value a NamedPair carries under its name; NamedPair reads no member of it.
 */
public class Payload {
}
