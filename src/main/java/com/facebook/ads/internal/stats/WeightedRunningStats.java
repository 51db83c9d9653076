/*
 * Accumulates weighted samples one add call at a time, keeping a weighted mean, extremes, the
 * weight of samples at or above a fixed threshold, and the heaviest unbroken streak of such
 * samples; reset clears all of these but keeps the threshold.
 */
package com.facebook.ads.internal.stats;

import java.io.Serializable;

/**
 * Keeps weighted running statistics (mean, min, max, total weight) over added values,
 * plus the weight and longest run of weight whose values reached the threshold.
 */
public class WeightedRunningStats implements Serializable {
    private double totalWeight;
    private double threshold;
    private double min;
    private double max;
    private double weightedSum;
    private double weightAboveThreshold;
    private double last;
    private double mean;
    private double currentRun;
    private double maxRun;
    private int count;

    public WeightedRunningStats(double threshold) {
        this.threshold = threshold;
        this.reset();
    }

    public void reset() {
        this.last = 0.0D;
        this.mean = 0.0D;
        this.totalWeight = 0.0D;
        this.weightedSum = 0.0D;
        this.weightAboveThreshold = 0.0D;
        this.min = 1.0D;
        this.max = 0.0D;
        this.currentRun = 0.0D;
        this.maxRun = 0.0D;
        this.count = 0;
    }

    public void add(double weight, double value) {
        ++this.count;
        this.totalWeight += weight;
        this.last = value;
        this.weightedSum += weight * value;
        // Weights 1 and 3 with values 0.2 and 0.6 give (0.2 + 1.8) / 4 = 0.5.
        this.mean = this.weightedSum / this.totalWeight;
        this.min = Math.min(this.min, value);
        this.max = Math.max(this.max, value);
        // A value equal to the threshold qualifies; any lower value resets the current run, so
        // maxRun holds the largest weight from consecutive qualifying adds.
        if(value >= this.threshold) {
            this.weightAboveThreshold += weight;
            this.currentRun += weight;
            this.maxRun = Math.max(this.maxRun, this.currentRun);
        } else {
            this.currentRun = 0.0D;
        }

    }

    public double getMin() {
        // Before any add, min still holds its start value of 1, so 0 is returned instead.
        return this.count == 0?0.0D:this.min;
    }

    public double getMean() {
        return this.mean;
    }

    public double getMax() {
        return this.max;
    }

    public double getTotalWeight() {
        return this.totalWeight;
    }

    public double getWeightAboveThreshold() {
        return this.weightAboveThreshold;
    }

    public double getMaxRun() {
        return this.maxRun;
    }
}
