package com.valtarex.sync;

/**
 * One antenna of a fixed reader (ReaderData.AntennaDTOs; the app reads none of its fields).
 */
public class AntennaDetail {
}
