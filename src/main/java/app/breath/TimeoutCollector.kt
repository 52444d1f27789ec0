package app.breath

class TimeoutCollector(private val source: ScanResult) {

    // Waits for the first event that comes at least 40 ms after the source event.
    suspend fun collect(collector: InputScope): ScanResult {
        collector.configuration()
        // A source at 1000 gives a deadline of 1040. Events before 1040 are discarded.
        val deadline = 40L + source.timestamp
        var attempt: ScanResult
        do {
            attempt = Sampler.nextEvent(collector, 3)
        } while (attempt.timestamp < deadline)
        return attempt
    }
}
