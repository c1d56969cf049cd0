/*
 * Builds a coin detail screen with a header showing name, symbol, logo, price and percentage
 * change, a timeline segment control, a tabbed pager and an area price chart. The segment control
 * and the pager both report the user's choice to the view model as CoinDetailEvent values.
 * onViewCreated configures the chart and its styling first. It then starts two collectors: one
 * fills the header from chartState, and one redraws the chart series from historicalPrices. The
 * one live series is kept in seriesApi so each new price list replaces the previous series rather
 * than stacking on it.
 */
package com.selrerio.android.view.coinDetail

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.get
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.selrerio.android.R
import app.databinding.CoinDetailBinding
import com.selrerio.model.CoinHistoricalPrice
import com.google.android.material.tabs.TabLayoutMediator
import com.tradingview.lightweightcharts.api.chart.models.color.toIntColor
import com.tradingview.lightweightcharts.api.interfaces.SeriesApi
import com.tradingview.lightweightcharts.api.options.models.AreaSeriesOptions
import com.tradingview.lightweightcharts.api.options.models.CrosshairLineOptions
import com.tradingview.lightweightcharts.api.options.models.CrosshairOptions
import com.tradingview.lightweightcharts.api.options.models.GridLineOptions
import com.tradingview.lightweightcharts.api.options.models.GridOptions
import com.tradingview.lightweightcharts.api.options.models.LayoutOptions
import com.tradingview.lightweightcharts.api.options.models.PriceScaleOptions
import com.tradingview.lightweightcharts.api.options.models.TimeScaleOptions
import com.tradingview.lightweightcharts.api.series.enums.LineStyle
import com.tradingview.lightweightcharts.api.series.enums.LineWidth
import com.tradingview.lightweightcharts.api.series.models.LineData
import com.tradingview.lightweightcharts.api.series.models.Time
import com.tradingview.lightweightcharts.runtime.plugins.Eval
import dagger.hilt.android.AndroidEntryPoint
import com.selrerio.android.util.viewBinding
import app.util.getActionBarHeight
import app.util.setViewPagerTouchSlop as configure
import app.common.loadImage
import app.ui.insets.applyInsetsListener
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.collectLatest
import app.resources.getColorFromAttr
import java.util.Locale
import kotlin.math.abs

/**
 * Hilt injects dependencies through the generated Hilt_CoinDetailFragment base class, which also
 * passes the layout id up to Fragment.
 */
@AndroidEntryPoint(Fragment::class)
class CoinDetailFragment : Hilt_CoinDetailFragment(R.layout.coin_detail) {

    private val binding by viewBinding(CoinDetailBinding::bind)
    /**
     * Obtained through the Fragment viewModels delegate, so the same instance survives
     * configuration changes.
     */
    private val viewModel by viewModels<CoinDetailViewModel>()
    /**
     * Assigned in onViewCreated before either collector is launched, so the historicalPrices
     * collector never reads it uninitialised.
     */
    private lateinit var areaSeriesOptions: AreaSeriesOptions
    /**
     * Null before the first addAreaSeries callback and again between removing an old series and
     * the arrival of the next one.
     */
    private var seriesApi: SeriesApi? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Window insets
        applyInsetsListener(binding.root) { v, insets, _ ->
            val systemBarsInset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The system bar top inset drives three layouts: the toolbar margin, the status bar
            // spacer height and part of the header offset.
            val topMargin: Int = systemBarsInset.top

            binding.toolBar.updateLayoutParams {
                (this as ViewGroup.MarginLayoutParams).updateMargins(top = topMargin)
            }

            // Status bar
            binding.statusBar.updateLayoutParams {
                // Makes the status bar spacer view exactly as tall as the inset it covers.
                height = topMargin
            }

            // The header sits below both the inset and the toolbar; for example, a 24 px inset and
            // a 56 px action bar give a header top margin of 80 px.
            val actionBarSize =
                v.getActionBarHeight() + topMargin

            // Header
            binding.headerContent.updateLayoutParams {
                (this as ViewGroup.MarginLayoutParams).updateMargins(top = actionBarSize)
            }
        }

        // Timeline
        binding.timelineSegmentControl.setSegmentItems(
            segments =
                arrayListOf(
                    getString(R.string.one_day),
                    getString(R.string._7d_short).uppercase(Locale.ROOT),
                    getString(R.string.one_month),
                    getString(R.string.three_month),
                    getString(R.string.one_year),
                    getString(R.string.ytd),
                ),
        )
        // The index follows the order of the labels above, so 0 is one day and 5 is year to date;
        // the label text is not passed on.
        binding.timelineSegmentControl.setCallback { index, _ ->
            viewModel.onEvent(
                CoinDetailEvent.OnTimelineChange(index = index),
            )
        }

        // ViewPager
        val pagerAdapter =
            CoinDetailPagerAdapter(
                context = requireContext(),
                manager = childFragmentManager,
                lifecycle = viewLifecycleOwner.lifecycle,
                coin = viewModel.coin,
            )
        binding.viewPager.apply {
            // Calls setViewPagerTouchSlop, imported here under the alias configure, on this pager.
            configure()
            // Keeps one page on each side of the current one created.
            offscreenPageLimit = 1
            adapter = pagerAdapter
            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Reports every page selection to the view model, including the first one
                        // that is reported when the adapter is attached.
                        viewModel.onEvent(CoinDetailEvent.OnViewPagerChange(position))
                    }
                },
            )
        }

        // TabLayout
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = pagerAdapter.tabs[position]
        }.attach()

        areaSeriesOptions =
            AreaSeriesOptions(
                topColor =
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.purple_40,
                    ).toIntColor(),
                bottomColor =
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.purple_100,
                    ).toIntColor(),
                lineColor =
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.purple,
                    ).toIntColor(),
                lineWidth = LineWidth.TWO,
            )

        // The platform's scaled touch slop is the minimum distance, in pixels, that counts as a
        // drag rather than a tap.
        val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
        // These two values are captured by the listener and reset on each ACTION_DOWN, so they
        // always hold the start of the current gesture.
        var startX = 0f
        var startY = 0f
        // The listener is attached to the first child of chartView, not to chartView itself.
        binding.chartView[0].setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    val distanceX = abs(event.x - startX)
                    val distanceY = abs(event.y - startY)

                    // Keep horizontal drags on the chart from being taken over by the parent
                    if (distanceX > touchSlop && distanceX > distanceY) {
                        // Example with a slop of 8: a move of dx 12 and dy 5 blocks the parent
                        // from intercepting, so a horizontal scrub on the chart does not turn into
                        // a pager swipe. A move of dx 6 leaves the parent free to intercept.
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Hands interception back to the parent once the gesture ends, so the next
                    // gesture starts with the parent allowed to claim it.
                    v.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the chart still receive and handle every event; the listener
            // only observes events and adjusts the parent.
            false
        }

        binding.chartView.api.applyOptions {
            layout =
                LayoutOptions(
                    textColor =
                        requireContext().getColorFromAttr(
                            id = R.attr.chartText,
                        ).toIntColor(),
                    fontSize = 10,
                    fontFamily = "Avenir-Roman",
                )
            rightPriceScale =
                PriceScaleOptions(
                    borderVisible = false,
                )
            // Both edges are fixed so the chart cannot scroll past the first or last point. The
            // formatter converts seconds to milliseconds and compares the result with now.
            // Example: a point 2 hours old gives a diff of 7,200,000, which is below 86400000, so
            // the label shows hour and minute in 24-hour form with seconds dropped. Any older
            // point is shown as a short-month date such as "Jan 5, 2024".
            timeScale =
                TimeScaleOptions(
                    fixLeftEdge = true,
                    fixRightEdge = true,
                    borderVisible = false,
                    timeVisible = true,
                    secondsVisible = false,
                    tickMarkFormatter =
                        Eval(
                            """
                            function(time, tickMarkType, locale) {
                                let timeMillis = time * 1000;
                                let nowMillis = Date.now();
                                let diff = nowMillis - timeMillis;
                                
                                console.log("timeMillis:", timeMillis);
                                console.log("nowMillis:", nowMillis);
                                console.log("diff:", diff);
                                var options = { year: 'numeric', month: 'short', day: 'numeric' };

                                if (diff < 86400000) {
                                    //format timestamp, remove sec
                                    const time = new Date(timeMillis).toLocaleTimeString('en-US', {hour12: false} ).split(':');
                                    return time[0]+':'+time[1]
                                }
                                
                                if (diff < 86400000 * 7) {
                                    //format timestamp
                                    return new Date(timeMillis).toLocaleDateString('en-US', options);
                                }
                                
                                if (diff < 86400000 * 30) {
                                    //format timestamp
                                    return new Date(timeMillis).toLocaleDateString('en-US', options);
                                }

                                //format timestamp
                                return new Date(timeMillis).toLocaleDateString('en-US', options);
                            }
                            """.trimIndent(),
                        ),
                )

            // Both crosshair lines use the same colour for the line and its label background and
            // are drawn dashed.
            crosshair =
                CrosshairOptions(
                    vertLine =
                        CrosshairLineOptions(
                            color =
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.chart_crosshair,
                                ).toIntColor(),
                            labelBackgroundColor =
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.chart_crosshair,
                                ).toIntColor(),
                            style = LineStyle.DASHED,
                        ),
                    horzLine =
                        CrosshairLineOptions(
                            color =
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.chart_crosshair,
                                ).toIntColor(),
                            labelBackgroundColor =
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.chart_crosshair,
                                ).toIntColor(),
                            style = LineStyle.DASHED,
                        ),
                )
            // Vertical grid lines are hidden; horizontal lines take their colour from the theme
            // attribute chartGrid.
            grid =
                GridOptions(
                    vertLines =
                        GridLineOptions(
                            visible = false,
                        ),
                    horzLines =
                        GridLineOptions(
                            color =
                                this@CoinDetailFragment.requireContext()
                                    .getColorFromAttr(
                                        id = R.attr.chartGrid,
                                    ).toIntColor(),
                        ),
                )
        }

        // Collection runs only while the view lifecycle is at least STARTED and is suspended
        // otherwise.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels the previous update if a new state arrives before the current
            // one has finished.
            viewModel.chartState.collectLatest { state ->
                binding.coinName.text = state.coin.name
                binding.coinCode.text = state.symbolFormat
                binding.coinThumb.loadImage(
                    Glide.with(this@CoinDetailFragment),
                    url = state.coin.logo,
                )
                binding.currentPrice.text = state.currentPriceFormat
                // The percentage is shown through the view's setText rather than by assigning a
                // text property.
                binding.percentageChange.setText(state.percentageChangeFormat)
            }
        }

        // Runs separately from the header collector, so a chart update never waits on a header
        // update.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // An empty list returns early, which leaves whatever series is already on the chart in
            // place.
            viewModel.historicalPrices.collectLatest { prices: List<CoinHistoricalPrice> ->
                if (prices.isEmpty()) return@collectLatest

                // Each price becomes one chart point, with its time from timeStamp and its value
                // as usdPrice converted to Float.
                val values: ArrayList<LineData> = arrayListOf()
                prices.forEach { price ->
                    values.add(
                        LineData(
                            time = Time.Utc.fromDate(price.timeStamp),
                            value = price.usdPrice.toFloat(),
                        ),
                    )
                }

                // Removes the current series before asking for a new one, so two series are never
                // drawn at the same time.
                seriesApi?.let {
                    binding.chartView.api.removeSeries(it)
                }
                seriesApi = null

                val chartApi = binding.chartView.api
                // The series arrives in a callback. If an earlier emission's callback has set
                // seriesApi in the meantime, that series is removed first, so the most recent
                // callback always leaves one series with the latest values.
                chartApi.addAreaSeries(areaSeriesOptions) { series: SeriesApi ->
                    seriesApi?.let {
                        chartApi.removeSeries(it)
                    }
                    series.setData(values)
                    // Stored so that the next emission, or a later callback, can remove this
                    // series.
                    seriesApi = series
                }
            }
        }
    }
}
