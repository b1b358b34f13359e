package support;

/** The category a ContentSpec is filed under (Categories names the ones there are). */
public interface Category {
}
