package o;

public interface shouldShowHeaderFilters extends statusBars {
}
