/*
 * Supports a country search. On construction it loads all countries on the IO dispatcher into
 * items, keeping only the included ids when filtering is enabled. findMatch applies both the
 * include and exclude lists to a given list and matches on iso2. publishResult builds a
 * digit-placeholder pattern for a country and publishes it as a Result state. The repository is
 * created lazily, on first use.
 */
package search

import android.content.Context
import com.google.android.material.textfield.TextInputLayout
import country.Country
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import repository.SuggestionRepository
import state.SearchState

class SearchViewModel(
    private val context: Context,
    private val enabled: Boolean,
    private val excludedIds: List<String>,
    private val includedIds: List<String>) {
    /**
     * Must be assigned before publishResult or getRepository first runs. The lazy repository reads
     * it then, and an unset value throws UninitializedPropertyAccessException.
     */
    lateinit var logger: Logger
    /**
     * With a SupervisorJob, one failing child coroutine does not cancel the scope or its other
     * children.
     */
    private val coroutineContext = SupervisorJob()
    private val scope = CoroutineScope(coroutineContext + Dispatchers.Main)
    private val repositoryLazy = lazy { SuggestionRepository(context, logger) }
    private val state = MutableStateFlow<SearchState>(SearchState.Idle)
    /**
     * Starts out empty; while it stays empty or the view is collected, setInputText does nothing.
     */
    private var inputLayout: WeakReference<TextInputLayout?> = WeakReference(null)
    private val items = mutableListOf<Country>()

    init {
        scope.launch(Dispatchers.IO) { loadSuggestions() }
    }

    suspend fun loadSuggestions() = withContext(Dispatchers.IO) {
        items.clear()
        val allCountries = Country.allCountries(context)
        // All countries are kept when enabled is false or includedIds is empty. With enabled true
        // and includedIds ["US","FR"], only those two remain. excludedIds is not applied here.
        val filtered = allCountries.filter { country ->
            !enabled || includedIds.isEmpty() || country.iso2 in includedIds
        }
        items.addAll(filtered)
    }

    /**
     * Include filtering is applied regardless of enabled. The query must equal iso2 exactly, case
     * included: "US" matches, "us" returns null.
     */
    fun findMatch(filteredCountries: List<Country>, query: String): Country? {
        val enabledIncluded = filteredCountries
            .filter { includedIds.isEmpty() || it.iso2 in includedIds }
        val enabled = enabledIncluded
            .filter { it.iso2 !in excludedIds }
        return enabled.firstOrNull { it.iso2 == query }
    }

    fun publishResult(country: Country) {
        val repo = repositoryLazy.value
        val exampleNumber = try {
            // Locale.ROOT keeps the uppercase mapping independent of the device locale. Any
            // exception leaves the example as null.
            repo.phoneNumberUtil.d(country.iso2.uppercase(Locale.ROOT), 2)
        } catch (_: Exception) {
            null
        }
        val phoneCode = try {
            // Any exception or null result gives an empty string, and the Result then carries an
            // empty pattern.
            repo.phoneNumberUtil.c(exampleNumber, 2) ?: ""
        } catch (_: Exception) {
            ""
        }

        // Turns every digit of the example number into a "0" placeholder, grouping digit runs in brackets
        val formattedPhoneCode = phoneCode
            .replace(Pattern.compile("(\\d+)").toRegex(), "[$0]")
            .replace(Pattern.compile("\\d").toRegex(), "0")
        // For example, "+1 650-253" becomes "+[1] [650]-[253]" after the first replace and "+[0]
        // [000]-[000]" after the second.
        state.value = SearchState.Result(country, formattedPhoneCode)
    }

    fun setInputText(text: CharSequence?) {
        inputLayout.get()?.editText?.setText(text)
    }

    fun getRepository(): SuggestionRepository {
        return repositoryLazy.value
    }
}
