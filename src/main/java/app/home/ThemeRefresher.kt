/*
 * Reads the selected theme from the user repository and copies it into the view state through
 * setState.
 */
package app.home

import com.calvavo.home.HomeViewModel

class ThemeRefresher(
         val viewModel: HomeViewModel
    ) {


        suspend operator fun invoke(
        ) {
            val theme = viewModel
                .userRepository
                .getSelectedTheme()


            viewModel.setState { copy(
                theme = theme
            ) }
        }
    }
