/*
 * Keeps the fetchWeather coroutine's state between suspensions. fetchWeather stores its label and
 * locals here before suspending, and reads them back when invokeSuspend calls it again with the
 * result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The suspension frame of WeatherViewModel.fetchWeather: its label and the values kept across a
 * suspension. Resuming marks the label (sign bit) and runs fetchWeather again with this frame.
 */
public final class FetchWeatherFrame extends ContinuationImpl {
    private final WeatherViewModel viewModel;
    public int label;
    public Object result;
    public boolean missingLocation;
    public WeatherResult weather;
    public byte attempts;
    public int attempt;

    public FetchWeatherFrame(WeatherViewModel viewModel, Continuation<Object> completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // The result is stored before the call, so fetchWeather can read the suspended call's
        // value from this frame.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return viewModel.fetchWeather(null, this);
    }
}
