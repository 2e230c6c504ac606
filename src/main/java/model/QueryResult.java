package model;

/** The daily sport targets on the watch: steps, distance and calories (heat). */
public class QueryResult {
    /**
     * Despite the class name, these are daily targets, not query results.
     */
    public int step;
    public int distance;
    public int heat;
}
