package country

/**
 * Represents a country with an ISO2 code, country name, and numeric code.
 *
 * @property iso2 The ISO 3166-1 alpha-2 code of the country.
 * @property name The name of the country.
 * @property code The numeric code of the country.
 */
public data class Country(
    val iso2: String,
    val name: String,
    val code: Int,
)
