/*
 * Holds the composable lambdas of the terms screen as single stored instances, reused wherever
 * they are passed. Three are lazy-list items for the header, the illustration and the title. One
 * fills a column with the summary card, and two fill button rows with text labels.
 */
package app.terms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import common.TermsHeader
import components.PageSettings

/**
 * Composable content blocks of the terms screen: list items, the summary card and text button labels.
 */
internal object ContentLambda {

    val headerItem: @Composable LazyItemScope.() -> Unit = {
        TermsHeader()
    }

    /**
     * The 32dp top padding separates the illustration from the item above it.
     */
    val illustrationItem: @Composable LazyItemScope.() -> Unit = {
        PageSettings.TermsIllustration(
            modifier = Modifier.padding(top = 32.dp),
        )
    }

    /**
     * The 8dp bottom gap against the 32dp top gap keeps the title nearer to what follows it than
     * to what precedes it.
     */
    val titleItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(2131821092),
            modifier =
                Modifier.padding(
                    start = 16.dp,
                    top = 32.dp,
                    bottom = 8.dp,
                ),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleSmall,
        )
    }

    /**
     * Three section headers, each built from a picture, a title and a description resource, are
     * split by two dividers. The dividers are inset 16dp on each side, so they stop short of the
     * card edges.
     */
    val summaryCardContent: @Composable ColumnScope.() -> Unit = {
        Column {
            PageSettings.SectionHeader(
                sectionPicture = 2131232740,
                sectionTitle = 2131821118,
                sectionDescription = 2131821114,
            )

            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onBackground,
            )

            PageSettings.SectionHeader(
                sectionPicture = 2131232711,
                sectionTitle = 2131821119,
                sectionDescription = 2131821115,
            )

            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onBackground,
            )

            PageSettings.SectionHeader(
                sectionPicture = 2131232748,
                sectionTitle = 2131821120,
                sectionDescription = 2131821116,
            )
        }
    }

    /**
     * The confirm label uses the theme's error colour, which sets it apart from the dismiss label
     * below in the muted on-surface-variant colour.
     */
    val confirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131821138),
            color = MaterialTheme.colorScheme.error,
        )
    }

    val dismissButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131820573),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
