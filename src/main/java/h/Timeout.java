package h;

/** How long a sink may take to finish its work; this one sets no limit. */
public class Timeout {
}
